/*
 * Reads the 32-bit ELF header fields that locate the program and section header tables, in the
 * given byte order, and keeps the reader. The get methods pass that reader and this header to the
 * 32-bit segment, section and dynamic-entry readers, which take their byte order and table offsets
 * from this header.
 */
package elf;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ElfHeader32 extends ElfLayout.ElfHeader {

   private final ElfReader reader;

   public ElfHeader32(boolean bigEndian, ElfReader reader) throws IOException {
      this.bigEndian = bigEndian;
      this.reader = reader;
      ByteBuffer buf = ByteBuffer.allocate(4);
      buf.order(bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);

      // 0x1C
      reader.readFully(buf, 0x1C, 4);
      this.segmentOffset = buf.getInt() & 0xFFFFFFFFL;

      // 0x20
      reader.readFully(buf, 0x20, 4);
      this.sectionOffset = buf.getInt() & 0xFFFFFFFFL;

      // 0x2A
      reader.readFully(buf, 0x2A, 2);
      this.segmentEntrySize = buf.getShort() & 0xFFFF;

      // 0x2C
      reader.readFully(buf, 0x2C, 2);
      // Kept as stored: the 0xFFFF escape for large counts reads as 65535 and is not replaced by
      // section 0's sh_info here.
      this.segmentCount = buf.getShort() & 0xFFFF;

      // 0x2E
      reader.readFully(buf, 0x2E, 2);
      this.sectionEntrySize = buf.getShort() & 0xFFFF;
   }

   @Override
   public ElfLayout.ElfSegment getSegment(long idx) throws IOException {
      return new ElfSegment32(reader, this, idx);
   }

   @Override
   public ElfLayout.ElfSection getSection(long idx) throws IOException {
      return new ElfSection32(reader, this, idx);
   }

   @Override
   public ElfLayout.ElfDynamicEntry getDynamicEntry(long offset, int idx) throws IOException {
      return new ElfDynamicEntry32(reader, this, offset, idx);
   }

}
