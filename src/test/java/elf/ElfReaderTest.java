/*
 * Tests ElfReader.getNeededLibraries on small ELF images that image lays out in memory and writes
 * to temporary files. The cases cover both classes and both byte orders, the 0xFFFF segment-count
 * escape and a file with no dynamic segment. They also cover the errors for a bad magic, an
 * unknown class, a missing DT_STRTAB and an address that no segment maps.
 */
package elf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class ElfReaderTest {

   // DT_NEEDED "libc.so.6", DT_NEEDED "libm.so.6", DT_STRTAB, DT_NULL
   private static final long[] NEEDED = { 1, 1, 1, 11, 5, 0x101C0, 0, 0 };
   private static final List<String> NAMES = Arrays.asList("libc.so.6", "libm.so.6");

   /**
    * A small ELF image: a loadable segment mapping the file at 0x10000, then a dynamic segment at
    * 0x180 unless segments is 1, and strings at 0x1C0. With xnum, e_phnum is 0xFFFF and section 0
    * holds the count.
    */
   private static File image(int cls, boolean big, int segments, boolean xnum, long... dyn) throws IOException {
      ByteBuffer b = ByteBuffer.allocate(0x200).order(big ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
      boolean wide = cls == 2;
      int w = wide ? 8 : 4;
      // The bytes are the magic, then EI_CLASS (1 is 32-bit, 2 is 64-bit, 3 is unknown), then
      // EI_DATA (1 is little endian, 2 is big endian), then the version byte.
      b.put(new byte[] { 0x7F, 'E', 'L', 'F', (byte) cls, (byte) (big ? 2 : 1), 1 });
      put(b, wide ? 0x20 : 0x1C, 0x40, w); // e_phoff
      put(b, wide ? 0x28 : 0x20, 0x100, w); // e_shoff
      put(b, wide ? 0x36 : 0x2A, wide ? 56 : 32, 2); // e_phentsize
      put(b, wide ? 0x38 : 0x2C, xnum ? 0xFFFF : segments, 2); // e_phnum
      put(b, wide ? 0x3A : 0x2E, wide ? 64 : 40, 2); // e_shentsize
      // This is written even without xnum, so section 0's sh_info always holds the true segment
      // count.
      put(b, 0x100 + (wide ? 0x2C : 0x1C), segments, 4); // sh_info of section 0
      for (int i = 0; i < segments; i++) {
         // Program headers start at 0x40, so segment 1 is at 0x78 in 64-bit images and at 0x60 in
         // 32-bit ones.
         int p = 0x40 + i * (wide ? 56 : 32);
         // Segment 0 is PT_LOAD at file offset 0 and the rest are PT_DYNAMIC at 0x180. All of them
         // map vaddr 0x10000 for 0x200 bytes, so DT_STRTAB 0x101C0 lands at file offset 0x1C0.
         put(b, p, i == 0 ? 1 : 2, 4);
         put(b, p + (wide ? 0x8 : 0x4), i == 0 ? 0 : 0x180, w);
         put(b, p + (wide ? 0x10 : 0x8), 0x10000, w);
         put(b, p + (wide ? 0x28 : 0x14), 0x200, w);
      }
      for (int i = 0; i < dyn.length; i++) {
         // Each word is w bytes, so each tag/value pair takes 8 or 16 bytes, as the entry readers
         // expect.
         put(b, 0x180 + i * w, dyn[i], w);
      }
      b.position(0x1C0);
      // Offset 1 is libc.so.6 and offset 11 is libm.so.6, the DT_NEEDED values in NEEDED.
      b.put("\0libc.so.6\0libm.so.6\0".getBytes());
      return write(b.array());
   }

   private static void put(ByteBuffer b, int pos, long value, int width) {
      if (width == 8) {
         b.putLong(pos, value);
      } else if (width == 4) {
         b.putInt(pos, (int) value);
      } else {
         // Any width other than 8 or 4 is written as 2 bytes.
         b.putShort(pos, (short) value);
      }
   }

   private static File write(byte[] bytes) throws IOException {
      File f = File.createTempFile("elf", ".so");
      f.deleteOnExit();
      Files.write(f.toPath(), bytes);
      return f;
   }

   private static List<String> needed(File f) throws IOException {
      try (ElfReader reader = new ElfReader(f)) {
         return reader.getNeededLibraries();
      }
   }

   @Test
   public void listsNeededLibrariesOf64BitLittleEndian() throws IOException {
      assertEquals(NAMES, needed(image(2, false, 2, false, NEEDED)));
   }

   @Test
   public void reads32BitAndBigEndianLayouts() throws IOException {
      assertEquals(NAMES, needed(image(1, false, 2, false, NEEDED)));
      assertEquals(NAMES, needed(image(2, true, 2, false, NEEDED)));
   }

   @Test
   public void takesSegmentCountFromSection0WhenPnXnum() throws IOException {
      // Here e_phnum is 0xFFFF, so the two segments can only be found through section 0's sh_info.
      assertEquals(NAMES, needed(image(1, true, 2, true, NEEDED)));
   }

   @Test
   public void noDynamicSegmentGivesEmptyList() throws IOException {
      assertTrue(needed(image(2, false, 1, false)).isEmpty());
   }

   @Test
   public void rejectsBadFiles() throws IOException {
      assertThrows(IllegalArgumentException.class, () -> needed(write("not an elf".getBytes())));
      assertThrows(IllegalStateException.class, () -> needed(image(3, false, 2, false, NEEDED)));
      IllegalStateException e = assertThrows(IllegalStateException.class, () -> needed(image(2, false, 2, false, 1, 1, 0, 0)));
      assertEquals("String table offset not found!", e.getMessage());
      // 0x90000 lies outside 0x10000 to 0x10200, the only range the segments map.
      e = assertThrows(IllegalStateException.class, () -> needed(image(2, false, 2, false, 1, 1, 5, 0x90000, 0, 0)));
      assertEquals("Could not map vma to file offset!", e.getMessage());
   }

}
