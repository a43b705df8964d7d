/*
 * Reads one 64-bit program header entry, taking the 4-byte type as unsigned and the 8-byte file
 * offset, virtual address and size as signed longs in the header's byte order.
 */
package elf;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ElfSegment64 extends ElfLayout.ElfSegment {

   public ElfSegment64(ElfReader reader, ElfLayout.ElfHeader header, long idx) throws IOException {
      ByteBuffer buf = ByteBuffer.allocate(8);
      // detect the endianness
      buf.order(header.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);

      // Same arithmetic as the 32-bit entry, e.g. a table at 0x40 with entry size 0x38 puts idx 1
      // at 0x78.
      long base = header.segmentOffset + idx * header.segmentEntrySize;

      // offset: 0x0
      reader.readFully(buf, base, 4);
      this.type = buf.getInt() & 0xFFFFFFFFL;

      // 0x8
      reader.readFully(buf, base + 0x8L, 8);
      this.offset = buf.getLong();

      // 0x10
      reader.readFully(buf, base + 0x10L, 8);
      this.vaddr = buf.getLong();

      // 0x28
      reader.readFully(buf, base + 0x28L, 8);
      this.size = buf.getLong();
   }

}
