package unnamed;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

public final class SpriteView {

    private boolean frozen;

    private Sprite objectSprite;

    static {
        MultiME.classLoaded("y");
    }

    public SpriteView(){

        frozen = false;
    }
    public SpriteView(int i, int j, int k, GameScreen gamescreen,
                      int l) {

        frozen = CodeTable.getFlag(173);
        objectSprite = new Sprite(gamescreen, 0, 0);
        objectSprite.load(i);
        frozen = !CodeTable.getFlag(173);
        try {
            objectSprite.setFrame(l);
        } catch (Exception exception) {
        }
    }
    public SpriteView(int i, int j, int k, GameScreen gamescreen) {

        frozen = false;
        objectSprite = new Sprite(gamescreen, 0, 0);
        objectSprite.load(i);
        frozen = !CodeTable.getFlag(173);
    }

    public final void setX(int i) {
        Sprite sprite = objectSprite;
        sprite.x = i;
    }

    public final void setY(int i) {
        Sprite sprite = objectSprite;
        sprite.y = i;
    }

    public final int getPreferredHeight() {
        return objectSprite.kind != 19 ? objectSprite.kind !=22 ? 22 : 32 : 30;

    }

    public final void paint(Graphics g) {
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
