package elf;

import java.io.File;
import java.io.IOException;

/**
 * Example: prints the shared libraries that each ELF file named on the command line needs.
 */
public class ListNeeded {

   public static void main(String[] args) throws IOException {
      for (String name : args) {
         try (ElfReader reader = new ElfReader(new File(name))) {
            System.out.println(name + ":");
            for (String lib : reader.getNeededLibraries()) {
               System.out.println("   " + lib);
            }
         }
      }
   }

}
