/*
 * Sustituto de org.richfaces.component.UIPanelMenuItem (RichFaces 3.3), que
 * no se sirve en ningún repositorio. Es un UICommand de JSF: valor, immediate,
 * acción, action listener y la difusión del ActionEvent son los de JSF.
 */
package org.richfaces.component;

import javax.faces.component.UICommand;

public abstract class UIPanelMenuItem extends UICommand {
}
