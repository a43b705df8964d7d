/*
 * Reads only sh_info of section header idx in a 32-bit ELF file, unsigned, from sectionOffset +
 * idx * sectionEntrySize + 0x1C; for section 0 with e_shoff 0x100 that is 0x11C.
 */
package elf;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ElfSection32 extends ElfLayout.ElfSection {

   public ElfSection32(ElfReader reader, ElfLayout.ElfHeader header, long idx) throws IOException {
      ByteBuffer buf = ByteBuffer.allocate(4);
      // detect the endianness
      buf.order(header.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);

      long base = header.sectionOffset + idx * header.sectionEntrySize;

      // 0x1C
      reader.readFully(buf, base + 0x1CL, 4);
      this.info = buf.getInt() & 0xFFFFFFFFL;
   }

}
