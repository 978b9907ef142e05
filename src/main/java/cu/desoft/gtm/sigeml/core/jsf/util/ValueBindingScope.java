package cu.desoft.gtm.sigeml.core.jsf.util;

/**
 * Enumeration of possible scopes for the associated JSF valueBinding
 */
public enum ValueBindingScope {
    /**
     * El valueBinding corresponde al scope de request
     */
    REQUEST,
    
    /**
     * El valueBinding corresponde al scope de sesion
     */
    SESSION,
    
}
