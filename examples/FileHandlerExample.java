/*
 * Writes the first argument's file from the remaining arguments, one per line, then prints its
 * name and each line.
 */
import com.telsatec.helper.FileHandler;

public class FileHandlerExample{

    public static void main(String[] args){
        FileHandler file = new FileHandler(args[0]);
        file.write(args[1]);
        for (int i = 2; i < args.length; i++) file.append("\n" + args[i]);
        // A second handler on the same path reads back what was written.
        FileHandler read = new FileHandler(args[0]);
        System.out.println(read.fileName());
        for (String line : read.getLines()) System.out.println(line);
    }

}
