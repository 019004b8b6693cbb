// Stand-in for Minecraft's Options.
package net.minecraft.client;

public class Options {
    public boolean f_92062_;
    /**
     * Always true here, with no setter; in Minecraft the player can turn it off.
     */
    private final OptionInstance<Boolean> bobView = new OptionInstance<>(true);
    private CameraType cameraType = CameraType.FIRST_PERSON;

    public CameraType m_92176_() { return cameraType; }
    public void setCameraType(CameraType cameraType) { this.cameraType = cameraType; }
    public OptionInstance<Boolean> m_231830_() { return bobView; }
}
