package cu.desoft.gtm.sigeml.core.util.entitysupport;

/**
 * Tipo del bean "entitySupporter" que ofrece BaseBean.SERVICES.<br>
 * 
 */
public class EntitySupporter {
}
