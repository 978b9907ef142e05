/*
 * Sustituto de org.richfaces.component.html.HtmlPanelMenu (RichFaces 3.3):
 * el panel del menú, sin renderer; sus hijos y atributos son los de JSF.
 */
package org.richfaces.component.html;

import javax.faces.component.UIComponentBase;

public class HtmlPanelMenu extends UIComponentBase {

	public String getFamily() {
		return "org.richfaces.PanelMenu";
	}
}
