/*
 * Creates audio output devices by loading a class by name through reflection. The first load call
 * tests one device by opening it at a fixed format, writing silence and closing it, and each load
 * call then returns a new device. Failures are rethrown as WrappedException2.
 */
package unnamed;

import javax.sound.sampled.AudioFormat;

public final class JavaSoundOutputFactory extends AbstractSource {

    private boolean initialized = false;

    private AudioLineOutput2 createDevice() throws WrappedException2 {
        // A null loader means this class came from the bootstrap loader, so Class.forName is used
        // instead.
        ClassLoader loader = getClass().getClassLoader();

        try {
            Class<?> cl = null;
            if (loader == null)
                cl = Class.forName(LiteralStrings.literals[259]);
            else
                cl = loader.loadClass(LiteralStrings.literals[259]);
            return (AudioLineOutput2) (SoundSink) cl.newInstance();
        } catch (Exception e) {
            throw new WrappedException2(LiteralStrings.literals[260], e);
        } catch (LinkageError e) {
            throw new WrappedException2(LiteralStrings.literals[260], e);
        }
    }

    @Override
    public final synchronized SampleSource load() throws WrappedException2 {
        if (!this.initialized) {
            // Test the device once by playing a short stretch of silence.
            AudioLineOutput2 testDevice = this.createDevice();

            try {
                try {
                AudioFormat format = new AudioFormat(22050.0F, 16, 1, true, false);
                if (!testDevice.isOpen()) {
                    testDevice.audioFormat = format;
                    testDevice.open = true;
                }
                // 2205 samples at 22050 Hz mono is 0.1 second of silence.
                testDevice.write(new short[2205], 0, 2205);
                testDevice.flush();
                } finally {
                    testDevice.close();
                }
            } catch (RuntimeException e) {
                throw new WrappedException2(ControlledEntity.value[20] + e);
            }

            // Set only after the test passes, so a failed test runs again on the next load.
            this.initialized = true;
        }

        try {
            return this.createDevice();
        } catch (Exception e) {
            throw new WrappedException2(LiteralStrings.literals[258] + e);
        } catch (LinkageError e) {
            throw new WrappedException2(LiteralStrings.literals[258] + e);
        }
    }   
}
