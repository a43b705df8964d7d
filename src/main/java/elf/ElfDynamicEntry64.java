/*
 * Reads entry idx of a 64-bit ELF dynamic table: two 8-byte words at offset + idx * 16, in the
 * header's byte order, as tag and value.
 */
package elf;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ElfDynamicEntry64 extends ElfLayout.ElfDynamicEntry {

   public ElfDynamicEntry64(ElfReader reader, ElfLayout.ElfHeader header, long offset, int idx) throws IOException {
      ByteBuffer buf = ByteBuffer.allocate(8);
      // detect the endianness
      buf.order(header.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);

      // Each entry is 16 bytes: d_tag, then d_val.
      long base = offset + idx * 16L;

      reader.readFully(buf, base, 8);
      // There is no mask here, so a word with its top bit set comes out negative.
      this.tag = buf.getLong();

      // 0x8
      reader.readFully(buf, base + 0x8L, 8);
      this.value = buf.getLong();
   }

}
