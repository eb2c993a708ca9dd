package net.neoforged.fml.loading;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

/** Stand-in for NeoForge's loader: as the system class loader, defines the project's classes through Mixin's transformer. */
public class TransformingClassLoader extends ClassLoader {
    private static final Pattern MIXIN_CONFIG = Pattern.compile("config\\s*=\\s*\"([^\"]+)\"");
    private IMixinTransformer transformer;
    private boolean starting;

    public TransformingClassLoader(ClassLoader parent) {
        super(parent);
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        synchronized (getClassLoadingLock(name)) {
            Class<?> loaded = findLoadedClass(name);
            URL url = getParent().getResource(name.replace('.', '/') + ".class");
            if (loaded == null && url != null && url.getProtocol().equals("file") && !name.startsWith(getClass().getPackageName())) {
                try (InputStream in = url.openStream()) {
                    byte[] bytes = transform(name, in.readAllBytes());
                    loaded = defineClass(name, bytes, 0, bytes.length);
                } catch (IOException e) {
                    throw new ClassNotFoundException(name, e);
                }
            }
            return loaded != null ? loaded : super.loadClass(name, resolve);
        }
    }

    private byte[] transform(String name, byte[] bytes) throws IOException {
        if (transformer == null && !starting) {
            starting = true;
            MixinBootstrap.init();
            for (URL mods : Collections.list(getResources("META-INF/neoforge.mods.toml"))) {
                try (InputStream in = mods.openStream()) {
                    Matcher config = MIXIN_CONFIG.matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                    while (config.find())
                        Mixins.addConfiguration(config.group(1));
                }
            }
            MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
            transformer = MixinService.transformerFactory.createTransformer();
            MixinService.phaseConsumer.accept(MixinEnvironment.Phase.DEFAULT);
        }
        return transformer == null ? bytes : transformer.transformClassBytes(name, name, bytes);
    }
}
