package unnamed;

public final class NibbleArray {
	
	private PlayerList2 dataCache;
	private ExceptionReporter backing;
	private MapState tag;
	private byte[] data;
	private int xShift;
	private int yShift;
   public NibbleArray(byte[] data, int shift) {
      this.data = data;
      this.yShift = shift;
      this.xShift = shift + 4;
   }

   // two 4-bit values per byte: even indices use the low nibble, odd ones the high nibble
   public final int get(int x, int y, int z) {
      // With shift 7, x=1, y=3, z=2 gives 2048|256|3 = 2307, which is odd, so the high nibble of
      // data[1153].
      int i = x << this.xShift | z << this.yShift | y;
      int j = i >> 1;
      int k = i & 1;
      return k == 0 ? this.data[j] & 15 : this.data[j] >> 4 & 15;
   }



}
