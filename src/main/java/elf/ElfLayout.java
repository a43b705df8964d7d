package elf;

import java.io.IOException;

/**
 * The parts of an ELF file that ElfReader reads. Each is filled by a 32- or 64-bit reader, with the
 * field offsets of the ELF specification.
 */
public interface ElfLayout {

   abstract class ElfHeader {
      public boolean bigEndian;
      // e_phnum, e_phoff and e_phentsize
      public long segmentCount;
      public long segmentOffset;
      public long segmentEntrySize;
      // e_shoff and e_shentsize
      public long sectionOffset;
      public long sectionEntrySize;

      public abstract ElfSegment getSegment(long idx) throws IOException;

      public abstract ElfSection getSection(long idx) throws IOException;

      // entry idx of the dynamic table at file offset offset
      public abstract ElfDynamicEntry getDynamicEntry(long offset, int idx) throws IOException;
   }

   abstract class ElfSegment {
      public long type;
      public long offset;
      public long vaddr;
      public long size;
   }

   abstract class ElfSection {
      // sh_info
      public long info;
   }

   abstract class ElfDynamicEntry {
      public long tag;
      public long value;
   }

}
