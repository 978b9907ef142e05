package cu.desoft.gtm.sigeml.core.jsf.util;

import java.util.Map;

/**
 * Clase para la representacion de un atributo de una entidad y su descripcion
 */
public class EntityAttributeDescriptor {
    
    private String description;
    private String expr;
    private String converter;
    
    private Map<String, Object> componentAttributes;
    
    public EntityAttributeDescriptor() {
        
    }
    
    public EntityAttributeDescriptor(String description, String expr,
        String converter) {
        this();

        this.description = description;
        this.expr = expr;
        this.converter = converter;
    }
    
    /**
     * Retornar la expresi&oacute;n con el asociada sustituyendo el caracter %
     * por la variable que representa la entidad padre
     * @param sourceExpr Expresion a sustituir la variable
     * @return Expresion parseada
     */
    public String getParsedExpression(String sourceExpr) {
        // Every % in expr is replaced, e.g. "%.nombre" with "bean" gives "bean.nombre". sourceExpr
        // is used as a regex replacement string, so $ and \ in it have special meaning. expr must
        // be set first, or a NullPointerException follows.
        return getExpr().replaceAll("\\%", sourceExpr);
    }
    
    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getExpr() {
        return expr;
    }

    public void setExpr(String expr) {
        this.expr = expr;
    }

    public String getConverter() {
        return converter;
    }

    public void setConverter(String converter) {
        this.converter = converter;
    }

    public Map<String,Object> getComponentAttributes() {
        return componentAttributes;
    }

    public void setComponentAttributes(Map<String, Object> componentAttributes) {
        this.componentAttributes = componentAttributes;
    }

    @Override
    public String toString() {
        // Null parts print as empty text, e.g. description "Nombre" with a null expr gives
        // "Nombre: ".
        return String.format("%s: %s"
            , getDescription() != null ? getDescription() : ""
            , getExpr() != null ? getExpr() : ""
        );
    }
    
}
