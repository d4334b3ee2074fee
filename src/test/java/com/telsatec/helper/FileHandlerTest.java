/*
 * Specifies FileHandler's behaviour through JUnit tests: reading a resource path such as
 * /two-lines.txt, writing and appending to a file on disk, extracting file names, and rejecting
 * bad input.
 */
package com.telsatec.helper;

import static org.junit.Assert.*;

import org.junit.Test;

public class FileHandlerTest{

    @Test
    public void readsClasspathResource(){
        FileHandler resource = new FileHandler("/two-lines.txt");
        assertTrue(resource.exists());
        // Content "one\ntwo" splits on the newline into exactly two lines.
        assertEquals("one\ntwo", resource.currentContent());
        assertArrayEquals(new String[]{"one", "two"}, resource.getLines());
        FileHandler missing = new FileHandler("/missing.txt");
        assertFalse(missing.exists());
        try {
            missing.currentContent();
            fail();
        } catch (RuntimeException e) {
            // The message is the fixed text followed by the path exactly as given.
            assertEquals("File doesn't exist! /missing.txt", e.getMessage());
        }
    }

    @Test
    public void writesAppendsClearsAndDeletesFile(){
        String path = "target/file-handler-test.txt";
        FileHandler file = new FileHandler(path);
        file.write("one");
        // A new handler on the same path sees the written text, so write reaches the disk.
        assertEquals("one", new FileHandler(path).currentContent());
        file.append("\ntwo");
        file.append("\nthree");
        assertArrayEquals(new String[]{"one", "two", "three"}, file.getLines());
        file.clear();
        assertEquals("", file.currentContent());
        // Cleared content gives a zero-length array, not one empty line.
        assertEquals(0, file.getLines().length);
        assertTrue(file.delete());
        assertFalse(new FileHandler(path).exists());
    }

    @Test
    public void givesFileNames(){
        assertEquals("a.txt", new FileHandler("dir/a.txt").fileName());
        assertEquals("a", new FileHandler("dir/a.txt").fileNameWithoutExtension());
        // Only the last path segment is trimmed, so the dot in "v1.2" is ignored and a name
        // without a dot stays whole.
        assertEquals("README", new FileHandler("v1.2/README").fileNameWithoutExtension());
    }

    @Test
    public void refusesNullPathAndClasspathWrite(){
        assertThrows(NullPointerException.class, () -> new FileHandler(null));
        // Writing to the resource path is rejected rather than attempted.
        assertThrows(IllegalArgumentException.class, () -> new FileHandler("/two-lines.txt").write("x"));
    }

}
