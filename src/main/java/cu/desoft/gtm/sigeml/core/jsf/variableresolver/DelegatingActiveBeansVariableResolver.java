/*
 * Wraps a JSF variable resolver so that each variable whose name ends in Manejado is recorded in
 * the application bean's currently opened beans before the wrapped resolver resolves it.
 */
package cu.desoft.gtm.sigeml.core.jsf.variableresolver;

import cu.desoft.gtm.sigeml.core.jsf.bean.ApplicationBeanManejado;

import javax.faces.context.FacesContext;
import javax.faces.el.VariableResolver;

public class DelegatingActiveBeansVariableResolver extends
		VariableResolver {

	private final VariableResolver originalVariableResolver;

	public DelegatingActiveBeansVariableResolver(
			VariableResolver originalVariableResolver) {
		this.originalVariableResolver = originalVariableResolver;
	}

	@Override
	public Object resolveVariable(FacesContext context, String name) {

		try {
			// The application bean comes from the wrapped resolver, so looking up
			// applicationBeanManejado does not recurse into this method.
			if (name.endsWith("Manejado")) {
				((ApplicationBeanManejado) getOriginalVariableResolver().resolveVariable(context,
						"applicationBeanManejado")).getCurrentlyOpenedBeans().add(name);
			}
		} catch (Exception e) {
			// If recording fails, the error is only printed and resolution still goes ahead.
			e.printStackTrace();
		}

		return getOriginalVariableResolver().resolveVariable(context, name);

	}

	protected final VariableResolver getOriginalVariableResolver() {
		return originalVariableResolver;
	}
}
