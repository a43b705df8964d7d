/*
 * Reads only sh_info of section header idx in a 64-bit ELF file, from sectionOffset + idx *
 * sectionEntrySize + 0x2C; with e_shoff 0x100 and 64-byte entries, section 1's sh_info sits at
 * 0x16C.
 */
package elf;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ElfSection64 extends ElfLayout.ElfSection {

   public ElfSection64(ElfReader reader, ElfLayout.ElfHeader header, long idx) throws IOException {
      ByteBuffer buf = ByteBuffer.allocate(4);
      // detect the endianness
      buf.order(header.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);

      long base = header.sectionOffset + idx * header.sectionEntrySize;

      // 0x2C: sh_info is 4 bytes wide in both layouts.
      reader.readFully(buf, base + 0x2CL, 4);
      this.info = buf.getInt() & 0xFFFFFFFFL;
   }

}
