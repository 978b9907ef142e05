/*
 * Sustituto de app.validator.manager.ValidatorsManagerResolver, del marco
 * "app" que no se sirve en ningún repositorio: da el ValidatorsManager en uso.
 */
package app.validator.manager;

public interface ValidatorsManagerResolver {

	ValidatorsManager getValidatorsManager();
}
