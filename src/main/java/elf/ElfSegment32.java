/*
 * Reads one 32-bit program header entry: its type, file offset, virtual address and size, each a
 * 4-byte field widened to an unsigned long in the header's byte order.
 */
package elf;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ElfSegment32 extends ElfLayout.ElfSegment {

   public ElfSegment32(ElfReader reader, ElfLayout.ElfHeader header, long idx) throws IOException {
      ByteBuffer buf = ByteBuffer.allocate(4);
      // detect the endianness
      buf.order(header.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);

      // Entry idx starts idx entry sizes past the table offset, e.g. a table at 0x34 with entry
      // size 0x20 puts idx 2 at 0x74.
      long base = header.segmentOffset + idx * header.segmentEntrySize;

      // offset: 0x0
      reader.readFully(buf, base, 4);
      this.type = buf.getInt() & 0xFFFFFFFFL;

      // 0x4
      reader.readFully(buf, base + 0x4L, 4);
      this.offset = buf.getInt() & 0xFFFFFFFFL;

      // 0x8
      reader.readFully(buf, base + 0x8L, 4);
      this.vaddr = buf.getInt() & 0xFFFFFFFFL;

      // 0x14
      reader.readFully(buf, base + 0x14L, 4);
      this.size = buf.getInt() & 0xFFFFFFFFL;
   }

}
