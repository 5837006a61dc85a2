/*
 * Wraps one Sprite for drawing. The constructors load a sprite of the given kind and use flag 173
 * to decide whether paint advances its animation; the setters move it, and getPreferredHeight
 * picks a height by kind.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

public final class SpriteView {

    private boolean frozen;

    private Sprite objectSprite;

    static {
        MultiME.classLoaded("y");
    }

    /**
     * Leaves objectSprite null, so no other method can be used on this instance.
     */
    public SpriteView(){

        frozen = false;
    }
    public SpriteView(int kind, int j, int k, GameScreen gamescreen,
                      int frame) {

        frozen = CodeTable.getFlag(173);
        objectSprite = new Sprite(gamescreen, 0, 0);
        objectSprite.load(kind);
        // Here frozen ends up as the negation of flag 173. A failing setFrame is ignored and keeps
        // the loaded frame.
        frozen = !CodeTable.getFlag(173);
        try {
            objectSprite.setFrame(frame);
        } catch (Exception exception) {
        }
    }
    public SpriteView(int kind, int j, int k, GameScreen gamescreen) {

        frozen = false;
        objectSprite = new Sprite(gamescreen, 0, 0);
        objectSprite.load(kind);
        frozen = !CodeTable.getFlag(173);
    }

    public final void setX(int x) {
        objectSprite.x = x;
    }

    public final void setY(int y) {
        objectSprite.y = y;
    }

    public final int getPreferredHeight() {
        // Kind 19 gives 30, kind 22 gives 32, and any other kind gives 22.
        return objectSprite.kind != 19 ? objectSprite.kind !=22 ? 22 : 32 : 30;

    }

    public final void paint(Graphics g) {
        // When frozen, the sprite is drawn at its current frame without calling update.
        if(!frozen){
            objectSprite.update();
        }
        objectSprite.paint(g);
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("y");
    }

    public static void staticSuperCleaningRoutine() {}
}
