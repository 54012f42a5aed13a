// Stand-in for the host part of dalvik.system.DexFile: ARouter finds its generated route classes by listing the
// APK's dex entries, which Robolectric doesn't have. This Robolectric shadow lists those classes from the classpath
// instead (registered in src/test/resources/robolectric.properties).
package com.mitator.delivery.host;

import dalvik.system.DexFile;
import java.io.File;
import java.io.IOException;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.TreeSet;
import java.util.jar.JarFile;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(DexFile.class)
public class ShadowDexFile {
    private static final String ROUTES = "com/alibaba/android/arouter/routes";

    /**
     * Ignores fileName; DexFile loads that file and throws IOException if it cannot.
     */
    @Implementation
    protected void __constructor__(String fileName) {
    }

    /**
     * Gives sorted ARouter route classes from the classpath for any file; DexFile lists every
     * class in that file.
     */
    @Implementation
    protected Enumeration<String> entries() throws IOException {
        TreeSet<String> classes = new TreeSet<>();
        Enumeration<URL> roots = ShadowDexFile.class.getClassLoader().getResources(ROUTES);
        while (roots.hasMoreElements()) {
            URL url = roots.nextElement();
            if ("jar".equals(url.getProtocol())) {
                try (JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile()) {
                    jar.stream().map(e -> e.getName())
                            .filter(n -> n.startsWith(ROUTES + "/") && n.endsWith(".class"))
                            .forEach(n -> classes.add(toClassName(n)));
                }
            } else {
                File[] files = new File(url.getPath()).listFiles((dir, name) -> name.endsWith(".class"));
                for (File f : files == null ? new File[0] : files) {
                    classes.add(toClassName(ROUTES + "/" + f.getName()));
                }
            }
        }
        return Collections.enumeration(classes);
    }

    private static String toClassName(String path) {
        return path.substring(0, path.length() - ".class".length()).replace('/', '.');
    }
}
