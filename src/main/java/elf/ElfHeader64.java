/*
 * Reads the 64-bit ELF header fields that locate the program and section header tables, in the
 * given byte order, and keeps the reader. The get methods hand both to the 64-bit segment, section
 * and dynamic-entry readers, whose table offsets and byte order come from this header.
 */
package elf;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ElfHeader64 extends ElfLayout.ElfHeader {

   private final ElfReader reader;

   public ElfHeader64(boolean bigEndian, ElfReader reader) throws IOException {
      this.bigEndian = bigEndian;
      this.reader = reader;
      ByteBuffer buf = ByteBuffer.allocate(8);
      buf.order(bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);

      // 0x20
      reader.readFully(buf, 0x20, 8);
      // The 8-byte offsets are taken signed, with no mask, while the 2-byte fields are masked, so
      // an e_phnum of 0xFFFF reads as 65535.
      this.segmentOffset = buf.getLong();

      // 0x28
      reader.readFully(buf, 0x28, 8);
      this.sectionOffset = buf.getLong();

      // 0x36
      reader.readFully(buf, 0x36, 2);
      this.segmentEntrySize = buf.getShort() & 0xFFFF;

      // 0x38
      reader.readFully(buf, 0x38, 2);
      this.segmentCount = buf.getShort() & 0xFFFF;

      // 0x3A
      reader.readFully(buf, 0x3A, 2);
      this.sectionEntrySize = buf.getShort() & 0xFFFF;
   }

   @Override
   public ElfLayout.ElfSegment getSegment(long idx) throws IOException {
      return new ElfSegment64(reader, this, idx);
   }

   @Override
   public ElfLayout.ElfSection getSection(long idx) throws IOException {
      return new ElfSection64(reader, this, idx);
   }

   @Override
   public ElfLayout.ElfDynamicEntry getDynamicEntry(long offset, int idx) throws IOException {
      return new ElfDynamicEntry64(reader, this, offset, idx);
   }

}
