/*
 * Rewrites compiled classes in place so that the old support library type names they use become
 * their AndroidX or Material names. main walks each directory given, collects every .class file,
 * and skips files whose bytes never contain the support package prefix. It passes each remaining
 * file through ASM's ClassRemapper with REMAPPER and overwrites the file, so a second run finds
 * nothing left to change.
 */
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.Remapper;

/**
 * What Android's build does with Jetifier, for the served libraries that still name the old support
 * library: rewrites the support classes they name to their AndroidX classes, in place.
 * Usage: java -cp asm.jar:asm-commons.jar build/Jetify.java CLASSES_DIR...
 */
public class Jetify {
    /**
     * Keys match as plain string prefixes, so a class key also catches inner classes, e.g.
     * android/support/v4/view/ViewPager$OnPageChangeListener becomes
     * androidx/viewpager/widget/ViewPager$OnPageChangeListener.
     */
    private static final Map<String, String> PREFIXES = Map.of(
            "android/support/annotation/", "androidx/annotation/",
            "android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout",
            "android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout",
            "android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat",
            "android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager",
            "android/support/v4/view/", "androidx/core/view/",
            "android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView",
            "android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView");

    private static final Remapper REMAPPER = new Remapper() {
        @Override
        public String map(String name) {
            // Map.of has no fixed iteration order, so the longest matching key is kept; for
            // ViewPager the 33-character class key beats the 24-character package key.
            String best = null;
            for (String prefix : PREFIXES.keySet()) {
                if (name.startsWith(prefix) && (best == null || prefix.length() > best.length())) {
                    best = prefix;
                }
            }
            return best == null ? name : PREFIXES.get(best) + name.substring(best.length());
        }
    };

    public static void main(String[] args) throws IOException {
        for (String dir : args) {
            List<Path> classes;
            try (Stream<Path> files = Files.walk(Path.of(dir))) {
                classes = files.filter(f -> f.toString().endsWith(".class")).toList();
            }
            for (Path file : classes) {
                byte[] bytes = Files.readAllBytes(file);
                // ISO-8859-1 maps each byte to one char, so the ASCII prefix is found anywhere in
                // the constant pool, and files without it are never written.
                if (!new String(bytes, java.nio.charset.StandardCharsets.ISO_8859_1).contains("android/support/")) {
                    continue;
                }
                ClassWriter writer = new ClassWriter(0);
                new ClassReader(bytes).accept(new ClassRemapper(writer, REMAPPER), 0);
                Files.write(file, writer.toByteArray());
            }
        }
    }
}
