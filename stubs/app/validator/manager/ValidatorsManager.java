/*
 * Sustituto de app.validator.manager.ValidatorsManager, del marco "app" que
 * no se sirve en ningún repositorio: un registro de validadores por nombre.
 */
package app.validator.manager;

import java.util.Iterator;

import javax.faces.validator.Validator;

public interface ValidatorsManager {

	Validator getValidatorByName(String validatorName);

	Iterator<Validator> getValidatorsIterator();
}
