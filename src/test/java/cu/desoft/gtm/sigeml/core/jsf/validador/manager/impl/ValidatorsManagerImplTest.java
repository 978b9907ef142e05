/*
 * Checks that ValidatorsManagerImpl looks up validators by name and iterates them, and that
 * ValidatorsManagerResolverImpl returns the "validatorsManager" bean from the application map of
 * the current FacesContext.
 */
package cu.desoft.gtm.sigeml.core.jsf.validador.manager.impl;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import cu.desoft.gtm.sigeml.core.jsf.Ejemplo;

import javax.faces.context.FacesContext;
import javax.faces.validator.LengthValidator;
import javax.faces.validator.Validator;

import org.junit.Test;

public class ValidatorsManagerImplTest {

	@Test
	public void validadoresPorNombre() {
		ValidatorsManagerImpl validatorsManager = new ValidatorsManagerImpl();
		// A new manager has no validators and gives a null iterator, not an empty one.
		assertNull(validatorsManager.getValidatorsIterator());
		Validator longitud = new LengthValidator(10);
		validatorsManager.getValidators().put("longitud", longitud);
		assertSame(longitud, validatorsManager.getValidatorByName("longitud"));
		// An unregistered name gives null.
		assertNull(validatorsManager.getValidatorByName("email"));
		assertSame(longitud, validatorsManager.getValidatorsIterator().next());
	}

	@Test
	public void elResolverDaElBeanValidatorsManager() {
		// The resolver needs a current FacesContext, so the host is built first and released at
		// the end.
		FacesContext context = Ejemplo.crearHost();
		ValidatorsManagerImpl validatorsManager = new ValidatorsManagerImpl();
		context.getExternalContext().getApplicationMap().put("validatorsManager", validatorsManager);
		assertSame(validatorsManager, new ValidatorsManagerResolverImpl().getValidatorsManager());
		context.release();
	}
}
