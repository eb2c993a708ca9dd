package net.neoforged.fml.loading;

import java.io.*;
import java.net.*;

import org.spongepowered.asm.launch.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.*;

/** Stand-in for NeoForge's loader: applies the mixins to the project's classes. */
public class TransformingClassLoader extends ClassLoader {
    private IMixinTransformer transformer;
    private boolean starting;

    public TransformingClassLoader(ClassLoader parent) { super(parent); }

    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        synchronized (getClassLoadingLock(name)) {
            Class<?> loaded = findLoadedClass(name);
            if (loaded != null)
                return loaded;
            URL url = getResource(name.replace('.', '/') + ".class");
            if (url == null || !url.getProtocol().equals("file") || name.startsWith(getClass().getPackageName()))
                return super.loadClass(name, resolve);
            try (InputStream in = url.openStream()) {
                byte[] bytes = transform(name, in.readAllBytes());
                return defineClass(name, bytes, 0, bytes.length);
            } catch (IOException e) {
                throw new ClassNotFoundException(name, e);
            }
        }
    }

    private byte[] transform(String name, byte[] bytes) throws IOException {
        if (!starting) {
            starting = true;
            MixinBootstrap.init();
            try (InputStream in = getResourceAsStream("META-INF/neoforge.mods.toml")) {
                for (String line : new String(in.readAllBytes()).split("\n")) {
                    // Takes any line starting with config as a mixin config, while FML takes them
                    // from the toml's mixins entries.
                    if (line.startsWith("config"))
                        Mixins.addConfiguration(line.split("\"")[1]);
                }
            }
            // Fixed to the client here, while NeoForge sets the side from the running
            // distribution.
            MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
            transformer = MixinService.transformerFactory.createTransformer();
            MixinService.phaseConsumer.accept(MixinEnvironment.Phase.DEFAULT);
        }
        return transformer == null ? bytes : transformer.transformClassBytes(name, name, bytes);
    }
}
