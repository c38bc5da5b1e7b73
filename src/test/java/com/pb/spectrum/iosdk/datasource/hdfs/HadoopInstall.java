package com.pb.spectrum.iosdk.datasource.hdfs;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import java.util.stream.Stream;

import org.apache.commons.io.FileUtils;

/**
 * Lays out the Hadoop plug-ins as the platform's install does. Their stand-ins, compiled from stubs/, go into a jar
 * of a modules/bigdata/hadoop/hadoop2x folder, and a test's job runs in a class loader that has the project and its
 * libraries but not the plug-ins, so that CustomHadoopJarLoader can only load them from that jar.
 */
public final class HadoopInstall {

    /**
     * Built once per JVM and shared by every test that runs in the install.
     */
    private static ClassLoader platform;

    private HadoopInstall() {
    }

    /** Runs the public method name(File folder) of a new testClass in the install. */
    public static void run(Class<?> testClass, String name, File folder) throws Throwable {
        ClassLoader context = Thread.currentThread().getContextClassLoader();
        try {
            // Loading the test class through the install's loader gives a second copy of it. That
            // copy sees the install's CustomHadoopJarLoader statics, not those of the loader
            // running JUnit.
            Class<?> test = platform().loadClass(testClass.getName());
            test.getMethod(name, File.class).invoke(test.getConstructor().newInstance(), folder);
        } catch (InvocationTargetException e) {
            // Rethrows the job's own exception, so assertion failures and expected exceptions keep
            // their type.
            throw e.getCause();
        } finally {
            // The job may change the context class loader, so it is put back even on failure.
            Thread.currentThread().setContextClassLoader(context);
        }
    }

    private static synchronized ClassLoader platform() throws Exception {
        if (platform == null) {
            // The folder the project's classes were compiled to; the plug-in classes lie under
            // com/pb/spectrum/hadoop in it.
            Path classes = Paths.get(CustomHadoopJarLoader.class.getProtectionDomain().getCodeSource().getLocation().toURI());
            Path install = Files.createTempDirectory("install");
            Path jar = Files.createDirectories(install.resolve("modules/bigdata/hadoop/hadoop2x")).resolve("hadoop.jar");
            try (JarOutputStream out = new JarOutputStream(Files.newOutputStream(jar));
                    Stream<Path> files = Files.walk(classes.resolve("com/pb/spectrum/hadoop"))) {
                for (Iterator<Path> it = files.filter(Files::isRegularFile).iterator(); it.hasNext();) {
                    Path file = it.next();
                    // Jar entry names must use '/' whatever the platform's file separator is.
                    out.putNextEntry(new JarEntry(classes.relativize(file).toString().replace(File.separatorChar, '/')));
                    Files.copy(file, out);
                }
            }
            // Removed only when the JVM exits, because the shared loader keeps reading the jar
            // across tests.
            FileUtils.forceDeleteOnExit(install.toFile());
            List<URL> urls = new ArrayList<>();
            for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
                urls.add(new File(entry).toURI().toURL());
            }
            // The parent is the platform loader, not the application loader, so no class path
            // class arrives through delegation. Every name under "com.pb.spectrum.hadoop." is
            // refused, so those classes can come only from the jar.
            platform = new URLClassLoader(urls.toArray(new URL[0]), ClassLoader.getPlatformClassLoader()) {
                @Override
                protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
                    if (name.startsWith("com.pb.spectrum.hadoop.")) {
                        throw new ClassNotFoundException(name);
                    }
                    return super.loadClass(name, resolve);
                }
            };
            // register must run on the install's copy of HadoopInstall to fill the install's
            // jarFolderPaths. Calling it directly would fill this loader's copy instead.
            platform.loadClass(HadoopInstall.class.getName()).getMethod("register", URL[].class)
                    .invoke(null, (Object) new URL[] { jar.toUri().toURL() });
        }
        return platform;
    }

    /** Fills the jar folder map of the install's CustomHadoopJarLoader as it fills it from the plug-in folder. */
    public static void register(URL[] jars) {
        CustomHadoopJarLoader.jarFolderPaths.put(HDFSUtilAbstrct.HADOOP2_JAR_FOLDER, jars);
    }
}
