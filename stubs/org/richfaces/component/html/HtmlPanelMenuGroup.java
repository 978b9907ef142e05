/*
 * Sustituto de org.richfaces.component.html.HtmlPanelMenuGroup (RichFaces
 * 3.3): un grupo del menú, sin renderer; guarda label, onexpand y hoverClass.
 */
package org.richfaces.component.html;

import javax.faces.component.UIComponentBase;

public class HtmlPanelMenuGroup extends UIComponentBase {

	/**
	 * Plain fields: unlike RichFaces, there is no value-expression fallback and no state saving.
	 */
	private String label;

	private String onexpand;

	private String hoverClass;

	public String getFamily() {
		return "org.richfaces.PanelMenuGroup";
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getOnexpand() {
		return onexpand;
	}

	public void setOnexpand(String onexpand) {
		this.onexpand = onexpand;
	}

	public String getHoverClass() {
		return hoverClass;
	}

	public void setHoverClass(String hoverClass) {
		this.hoverClass = hoverClass;
	}
}
