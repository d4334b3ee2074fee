/*
 * Reads and rewrites the text behind one path, which names either a classpath resource (leading
 * '/') or a file on disk. The constructor opens a reader at once, so exists() tells whether the
 * source could be opened. Each read goes back through open() to see the latest content. Writing
 * replaces the whole file and is refused for classpath paths, and append is a read followed by a
 * full rewrite.
 */
package com.telsatec.helper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public class FileHandler{

    private final String path;
    /**
     * Null when the source could not be opened; exists() and currentContent() depend on that.
     */
    private BufferedReader reader;

    public FileHandler(String path){
        if (path == null) throw new NullPointerException("Path can't be null!");
        this.path = path;
        open();
    }

    // (Re)opens the reader, closing the one it replaces.
    private void open(){
        try {
            if (reader != null) reader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Paths starting with '/' are read as classpath resources
        if (path.startsWith("/")){
            InputStream inputStream = FileHandler.class.getResourceAsStream(path);
            if (inputStream != null){
                    // Resources are decoded as UTF-8, while disk files go through FileReader with
                    // the platform's default charset.
                    reader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8));
            }else reader = null;
        }else{
            try{
                FileReader fileReader = new FileReader(path);
                reader = new BufferedReader(fileReader);
            }catch (FileNotFoundException e){
                reader = null;
            }
        }
    }

    /**
     * Stays true after currentContent() closes the reader, since the field is not cleared; only a
     * failed open() or a successful delete() makes it false.
     */
    public boolean exists(){
        return reader != null;
    }

    public String fileNameWithoutExtension(){
        // For "/dir/a.b.txt" this gives "a.b"; a name without '.' is given whole.
        String name = fileName();
        return name.lastIndexOf('.') < 0 ? name : name.substring(0, name.lastIndexOf('.'));
    }

    public String fileName(){
        // With no '/', lastIndexOf gives -1 and +1 gives 0, so "notes.txt" is returned whole.
        return path.substring(path.lastIndexOf('/')+1);
    }

    public boolean delete(){
        if (reader != null){
            try {
                reader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // If deletion fails, the reader stays closed but non-null, so exists() still returns true.
        if (!new File(path).delete()) return false;
        // Gone now, so exists() gives false.
        reader = null;
        return true;
    }

    public void write(String value){
        if (path.startsWith("/")) throw new IllegalArgumentException("Can't edit files in classpath");
        try (FileWriter writer = new FileWriter(path)) {
            writer.write(value);
        } catch (IOException e) {
            throw new RuntimeException("Problem when writing file: "+path);
        }
    }

    // Reads the file or resource as it is now.
    public String currentContent(){
        open();
        if (reader == null) throw new RuntimeException("File doesn't exist! "+path);
        String strCurrentLine;
        StringBuilder content = new StringBuilder();
        // Closed once read, so no file handle is left open.
        try (BufferedReader lineReader = reader) {
            while ((strCurrentLine = lineReader.readLine()) != null) {
                // readLine strips "\n", "\r\n" or "\r", so every line is rejoined with "\n".
                content.append(strCurrentLine).append("\n");
            }
        } catch (IOException e) {
            throw new RuntimeException("Problem when reading file: "+path);
        }
        if (content.length() == 0){
            return "";
        }
        // Drops the last added "\n": "a\nb\n" on disk comes back as "a\nb", so a final newline is
        // lost.
        return content.substring(0, content.length()-1);
    }

    public void clear(){
        write("");
    }

    public void append(String content){
        // Because that final newline is dropped, a file holding "x\n" becomes "xy" after
        // append("y"). Throws if the file can't be opened.
        write(currentContent() + content);
    }

    public String [] getLines(){
        String content = currentContent();
        if (content.isEmpty()) return new String[]{};
        // Content only holds "\n", so that alternative does the splitting. Split drops trailing
        // empty strings: "a\n\n" on disk gives ["a"].
        String [] lines = content.split(System.lineSeparator()+"|\n");
        return lines;
    }

}
