// Stand-in for Pehkui's ScaleData: one entity's scale; a target scale takes effect at once.
package virtuoel.pehkui.api;

public class ScaleData {
    private float scale = 1.0f;

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public void setTargetScale(float scale) {
        this.scale = scale;
    }

    /**
     * Empty here; Pehkui's marks the data for syncing.
     */
    public void markForSync(boolean sync) {
    }
}
