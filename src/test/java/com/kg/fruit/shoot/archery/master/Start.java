package com.kg.fruit.shoot.archery.master;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import org.junit.Test;

/**
 * The start: `mvn test -Dtest=Start` runs AndroidLauncher under Robolectric until the main menu shows,
 * then prints what the screen holds.
 */
public class Start extends GameHarness {

    @Test
    public void mainMenu() {
        System.out.println("screen: " + screen().getClass().getSimpleName());
        for (Stage stage : stages()) print(stage.getRoot());
    }

    private void print(Group group) {
        for (Actor actor : group.getChildren()) {
            if (!actor.isVisible()) continue;
            if (actor.getName() != null) System.out.println("button: " + actor.getName() + " at " + centre(actor));
            if (actor instanceof Label) System.out.println("label: " + ((Label) actor).getText());
            if (actor instanceof Group) print((Group) actor);
        }
    }
}
