package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.util.Arrays;
import java.util.Base64;

import javazoom.jl.decoder.Bitstream;
import javazoom.jl.decoder.Decoder;
import javazoom.jl.decoder.Header;
import javazoom.jl.decoder.SampleBuffer;

import org.junit.Test;

/**
 * Job: a layer-2 sound file is decoded frame by frame into 16-bit samples (DataReader.readHeader ->
 * FrameDecoder.decode -> SpriteBatch/WorldTicker with the ModulatedEnvelope sub-bands). Driven
 * through FrameDecoder.decode and checked sample for sample against the JLayer library's own
 * decoder on the same bytes: four joint-stereo frames (440 Hz left, 660 Hz right, made with
 * twolame -m j -b 128), so both ModulatedEnvelope and the shared sub-bands above the bound run.
 */
public class Layer2DecodeTest {
    private static final byte[] FRAMES = Base64.getDecoder().decode(
          "//2ARHZVQ2ZGREQkSAAAAACvAAAMA//8HJPaQKXq4Wp3Yx1Xw3dw3cv2c03bz4gx5fz5e3e38i16iz3g63g3k4k3i4i4m3l6"
        + "k4j47f39/fv377777773vd3e973vWx73rYti2LY+fNa/wD4/fvn3ZX34Hug7u+DXwatj3RWNbFsWx8+a18afB1B1ndMJY+I5"
        + "xN2gnUE4GWehWqkBYn+maiEKL7hLoImcfB5QlF8Q7nvc96xwe9dVsWNbHz5rZsMxO4ftq2VBEz2L+h7ibcTlfT6S4M44TGsa"
        + "g2XAVUiuBLWEehO574O7yc58HrZBzW8RtbEscoFF0RCL0HLmM4xuZL3vd3iucXQWx7YLYsjem04httyDzWpnN7LRtxuHve7u"
        + "50nPetkIQWs3FtSxu7UHwM06BGYzZEC8DdRPR5tGs0oMmAfWDAPUOCFG5XqmmdRHhf2M3JzlIhw9YKW6xlu3FtSbXZWe8MTP"
        + "FrHi+wcxwgbekkog4NCgjKpDfGCrOOaTXRKUicsUIcxHdLhalmJaGacUJdvVN6UzVsTIxFouPWhA//2ABN57ITIzMjIRAQAQ"
        + "AAAAAAAAAAAAAACqqqqKsclorbbXjfbfnffrfjrjvfS9qTQpAOPeE4Sfm2+7wHuJzhxKykc1o162LGRlMuVdB4mAX30Ox5ls"
        + "giXSkla7Vz8o4dQ8DGYUTXqi8lbznRduAVtMR2GtSVY3gVmV5YO2ksLIocKiacfOARUhKvw3XuTdVH5lYReIYqcMe3lIYaaT"
        + "yb6x0vRyam/qskF8/0sPlYNG23KDyOR+r0AMnxzGjMxOq4KSnhZkjIZaFV6rrSqh5vFBu7J3ThIT2DL8aRDIVLhTrlmLOnHa"
        + "0qX7dnj7TeEYXkzHCzzY1of2BpmiyRRhYxpW437y2AMB71UwKKje8WHUU5B5FxZZXczEyRwJVWgpMjbJpMNDP8je1i8aAgK7"
        + "DrQXbb18lS/ybhFHoVqTbiODW89phPtb9nnjKvfRlOKCIMus1HHD1u0akiJw1J13JTSwkA8uP442cuqgG7LHOjNsZHrERbHG"
        + "mp/IFK7q8j0jmo44g4V+FC2OllbxLthme4nGe59lhlFWWhjiSxw12tVM//2ABN5rITI0MiMgERAAAAAAAAAAAAAAAACqqqqK"
        + "oclorfbbjfXfjfrbrfjfcwUUovX94WS0la4ZSEEYHl8dlxUjaFNkSk6L2uKIuak9m8vmPZf0ADl7NpdpugU9mwkqs3RGm9ck"
        + "O2pHwWtZ1CGvoNKZu+zGT3FAnPDuKU0ZRk5qcj/NOBwaEKTRwzYktrA9iYQC+NHksOT+trwlkqhiSoyBEXWeqJ8R0KUUKrvd"
        + "A6p3hRUxwck4j2laPVJZwvqk3dsfuXnDY2eCUFm0KfJYIy2mn1RxyfF4RyKcNTLriSyJQ66YSwa3YrE+IJ43p3g1RK4agzQQ"
        + "nne2OkhqUzGq267WVvZNb1AEgzG7QW231BhK18aOJzYL9VaOTgyzDrKE+43jXt8/Dq9GcjALKSqTcnSS53Gt4PrRnjqzTNpS"
        + "s5TVZTQ+uKscWuJJDDjGHh3vNEmadmotkmRWmVzq7wU1t61rO9h0nGjdkqPI+iMu5JcCUqqj21TCW0abcIVWUI6nZ3CbJ5Bw"
        + "gk38KQceRcWLH8c7+bBe1nzRIsq23sVKtY4A//2ABN57ITIzIjMQEQEAAAAAAAAAAAAAAACqqqqqgclorbbbffbjjbbfjfvf"
        + "vMQsZgnnw3iP3pNmG4/uXzTrDNM7iryONrEsSydhkpY/ZfYb6OtNo2X3CLOmrPkCMm3Wswv2rVQL9ps0bGvlDeD4Z/xOiPSq"
        + "sw1dWZaW0w/FznonMZSvutGY5SzUuoPeeWkMb+NswKoZosjksYroCRmokiQlQmbjkThNcVaf1vRhG+lPilK4Pw+yMfyCQPG6"
        + "M0qrBUlhPJuWg2B2L6AsYd1UOPmkRLGzj2SLqx/aVjWnaebhx2022WI4kX6jIIMkLcfEVyHylzIUWOLVGEzqh6GmG0SaUdnF"
        + "gKB7HtB13VA7R42lU74pgXVnyy06tvnrBX0NqO2yiKC0cGC9dD7/ZoGITeU68hzDNWacnTK6bciak4zE6KhhVFK/q3cCkog5"
        + "o2KHcZInCgzZKjMtdkqlklbj0aGBBIyG26AD6daQFlHSjFhqkRzw7LTmJJYlDjtppxtZBJC2z3eYMwfdqT0kvRuWGk57GAkd"
        + "FEnTcZSio4m6BYQA");

    @Test
    public void layer2FramesDecodeAsTheLibraryDoes() throws Exception {
        short[] ours = new short[0];
        DataReader reader = new DataReader(new ByteArrayInputStream(FRAMES));
        FrameDecoder decoder = new FrameDecoder();
        PoseData header;
        int frames = 0;
        while ((header = reader.readHeader()) != null) {
            FloatToShortWriter out = (FloatToShortWriter)decoder.decode(header, reader);
            int n = out.positions[0];
            ours = Arrays.copyOf(ours, ours.length + n);
            System.arraycopy(out.samples, 0, ours, ours.length - n, n);
            reader.closeFrame();
            ++frames;
        }
        assertEquals(4, frames);

        short[] theirs = new short[0];
        Bitstream stream = new Bitstream(new ByteArrayInputStream(FRAMES));
        Decoder library = new Decoder();
        Header frame;
        while ((frame = stream.readFrame()) != null) {
            SampleBuffer buffer = (SampleBuffer)library.decodeFrame(frame, stream);
            int n = buffer.getBufferLength();
            theirs = Arrays.copyOf(theirs, theirs.length + n);
            System.arraycopy(buffer.getBuffer(), 0, theirs, theirs.length - n, n);
            stream.closeFrame();
        }
        assertArrayEquals(theirs, ours);
    }
}
