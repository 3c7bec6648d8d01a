/*
 * Holds one trail point as a float x and y, set either by the two-argument constructor or through
 * the setters after the empty one.
 */
package cn.renrador.model.entity.note;

/**
 * One point of a trail.
 */
public class PointEntity {

    private float x;
    private float y;

    public PointEntity() {
    }

    public PointEntity(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }
}
