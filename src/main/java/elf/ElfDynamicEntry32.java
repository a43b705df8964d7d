/*
 * Reads entry idx of a 32-bit ELF dynamic table: two 4-byte words at offset + idx * 8, in the
 * header's byte order, kept as unsigned tag and value.
 */
package elf;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ElfDynamicEntry32 extends ElfLayout.ElfDynamicEntry {

   public ElfDynamicEntry32(ElfReader reader, ElfLayout.ElfHeader header, long offset, int idx) throws IOException {
      ByteBuffer buf = ByteBuffer.allocate(4);
      // detect the endianness
      buf.order(header.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);

      // Each entry is 8 bytes: d_tag, then d_val.
      long base = offset + idx * 8L;

      reader.readFully(buf, base, 4);
      // The mask widens without sign, so 0xFFFFFFFF gives 4294967295, not -1.
      this.tag = buf.getInt() & 0xFFFFFFFFL;

      // 0x4
      reader.readFully(buf, base + 0x4L, 4);
      this.value = buf.getInt() & 0xFFFFFFFFL;
   }

}
