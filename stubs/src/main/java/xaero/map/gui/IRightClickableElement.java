// Stand-in for the Xaero world map's right-clickable element: what offers a right-click menu.
package xaero.map.gui;

import java.util.ArrayList;
import xaero.map.gui.dropdown.rightclick.RightClickOption;

public interface IRightClickableElement {

    ArrayList<RightClickOption> getRightClickOptions();
}
