/*
 * Opens an ELF file and lists the shared libraries it declares as needed. getNeededLibraries
 * checks the magic and reads the class and data-encoding bytes to pick a 32- or 64-bit header. It
 * then finds the dynamic segment and walks its entries to collect name offsets and the string
 * table address. That address is mapped to a file offset through a loadable segment, and each
 * NUL-terminated name is read from there. The header and segment classes read their fields back
 * through readFully on the one channel held here.
 */
package elf;

import java.io.Closeable;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ElfReader implements Closeable, ElfLayout {

   /**
    * Opened in the constructor and closed only by close; readFully reads at absolute positions, so
    * the channel's own position is not relied on.
    */
   private final FileChannel channel;

   /**
    * A null or missing file fails with IllegalArgumentException before anything is opened; an
    * existing file that cannot be opened surfaces as FileNotFoundException from the stream.
    */
   public ElfReader(File file) throws FileNotFoundException {
      if (file == null || !file.exists()) {
         throw new IllegalArgumentException("File is null or does not exist");
      }
      channel = new FileInputStream(file).getChannel();
   }

   /**
    * Names come back in the order the dynamic section lists them; a file with no dynamic segment
    * gives an empty list.
    */
   public List<String> getNeededLibraries() throws IOException {
      channel.position(0);

      List<String> libs = new ArrayList<String>();

      ByteBuffer buffer = ByteBuffer.allocate(8);
      buffer.order(ByteOrder.LITTLE_ENDIAN);
      readFully(buffer, 0, 4);
      long magic = buffer.getInt() & 0xFFFFFFFFL;
      // "\x7FELF" read as a little-endian int
      if (magic != 0x464C457FL) {
         throw new IllegalArgumentException("Invalid ELF Magic!");
      }

      // offset: 0x4
      readFully(buffer, 0x4, 1);
      // 1 selects the 32-bit layout and 2 the 64-bit one; any other value fails below.
      int bits = buffer.get() & 0xFF; // elf class

      // offset: 0x5
      readFully(buffer, 0x5, 1);
      int endianness = buffer.get() & 0xFF;
      // Only value 2 means big-endian; every other value is read as little-endian.
      boolean bigEndian = endianness == 0x02;

      ElfHeader elf;
      if (bits == 1) {
         elf = new ElfHeader32(bigEndian, this);
      } else if (bits == 2) {
         elf = new ElfHeader64(bigEndian, this);
      } else {
         throw new IllegalStateException("Invalid class type!");
      }

      // setup the buffer
      buffer = ByteBuffer.allocate(8);
      buffer.order(elf.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);

      long segs = elf.segmentCount;
      // A segment count of 0xFFFF (PN_XNUM) means the real count is in sh_info of section 0.
      if (segs == 0xFFFFL) {
         segs = elf.getSection(0).info;
      }

      // Offset 0 stands for "not found"; type 2 is PT_DYNAMIC and only the first such segment is
      // used.
      long dyn = 0;
      // get the dyn table
      for (long l = 0; l < segs; l++) {
         ElfSegment segHdr = elf.getSegment(l);
         if (segHdr.type == 2) { // dyn
            dyn = segHdr.offset;
            break;
         }
      }

      if (dyn == 0) {
         return Collections.unmodifiableList(libs);
      }

      List<Long> libNameOffsets = new ArrayList<Long>();
      long stringTableOffset = 0;
      int idx = 0;
      ElfDynamicEntry entry;
      // Entries are read up to and including the tag-0 terminator; tag 1 (DT_NEEDED) values are
      // string-table offsets and tag 5 (DT_STRTAB) is the table's virtual address, with a later
      // tag 5 overwriting an earlier one.
      do {
         entry = elf.getDynamicEntry(dyn, idx);
         if (entry.tag == 1) { // needed
            libNameOffsets.add(entry.value);
         } else if (entry.tag == 5) {
            stringTableOffset = entry.value;
         }
         idx++;
      } while (entry.tag != 0);

      if (stringTableOffset == 0) {
         throw new IllegalStateException("String table offset not found!");
      }

      // now the tricky part, map vma to file offset
      long stringTableFileOffset = 0;
      boolean mapped = false;
      // Type 1 is PT_LOAD; the first loadable segment whose range vaddr..vaddr+size holds the
      // address wins, e.g. vaddr 0x400000 with file offset 0 maps address 0x400300 to file offset
      // 0x300.
      for (long l = 0; l < segs; l++) {
         ElfSegment segHdr = elf.getSegment(l);
         if (segHdr.type == 1) {
            long vstart = segHdr.vaddr;
            long vend = vstart + segHdr.size;
            if (vstart > stringTableOffset || stringTableOffset > vend) {
               continue;
            }
            long diff = stringTableOffset - vstart;
            stringTableFileOffset = diff + segHdr.offset;
            mapped = true;
            break;
         }
      }

      if (!mapped) {
         throw new IllegalStateException("Could not map vma to file offset!");
      }

      // Each byte is appended as one char up to the NUL, so names are decoded byte-for-char; a
      // name without a NUL runs to end of file and ends in EOFException.
      for (long nameOffset : libNameOffsets) {
         long pos = stringTableFileOffset + nameOffset;
         StringBuilder collect = new StringBuilder();
         while (true) {
            readFully(buffer, pos++, 1);
            int val = buffer.get() & 0xFF;
            if (val == 0) {
               break;
            }
            collect.append((char) val);
         }
         libs.add(collect.toString());
      }

      return libs;
   }

   /**
    * Fills the first amount bytes of buffer from an absolute file position, looping because one
    * channel read may return fewer bytes, then rewinds so the caller can read the value at once;
    * amount must not exceed the buffer's capacity.
    */
   protected void readFully(ByteBuffer buffer, long position, int amount) throws IOException {
      ((Buffer) buffer).position(0);
      ((Buffer) buffer).limit(amount);
      long pos = 0L;
      while (pos < amount) {
         int read = channel.read(buffer, position + pos);
         if (read == -1) {
            throw new EOFException();
         }
         pos += read;
      }
      ((Buffer) buffer).position(0);
   }

   @Override
   public void close() throws IOException {
      channel.close();
   }

}
