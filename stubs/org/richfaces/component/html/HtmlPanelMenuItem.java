/*
 * Sustituto de org.richfaces.component.html.HtmlPanelMenuItem (RichFaces
 * 3.3): un elemento del menú, sin renderer; guarda label, mode y reRender.
 */
package org.richfaces.component.html;

import org.richfaces.component.UIPanelMenuItem;

public class HtmlPanelMenuItem extends UIPanelMenuItem {

	private String label;

	private String mode;

	private String reRender;

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getMode() {
		return mode;
	}

	public void setMode(String mode) {
		this.mode = mode;
	}

	public String getReRender() {
		return reRender;
	}

	public void setReRender(String reRender) {
		this.reRender = reRender;
	}
}
