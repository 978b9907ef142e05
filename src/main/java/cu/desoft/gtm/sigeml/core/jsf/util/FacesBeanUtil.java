package cu.desoft.gtm.sigeml.core.jsf.util;

import cu.desoft.gtm.sigeml.core.jsf.bean.BaseBean;

import java.util.Locale;

import javax.faces.application.Application;
import javax.faces.application.FacesMessage;
import javax.faces.component.UIViewRoot;
import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;
import javax.faces.el.ValueBinding;
import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.ajax4jsf.component.html.Include;
import org.springframework.context.ApplicationContext;
import org.springframework.web.context.support.WebApplicationContextUtils;

/**
 * Static helpers only. Every method that reaches FacesContext needs a JSF request on the current
 * thread, because getCurrentInstance() returns null outside one.
 */
public abstract class FacesBeanUtil {
    
    /**
     * Encapsulate access to fetch the current FacesContext
     * @return FacesContext instance form the current request
     */
    public static FacesContext getFacesContext() {
        return FacesContext.getCurrentInstance();
    }
    
    /**
     * Retrieve the ExternalContext from the current FacesContext
     * @return ExternalContext instance
     */
    public static ExternalContext getExternalContext() {
        return FacesContext.getCurrentInstance().getExternalContext();
    }
    
    /**
     * Return the JSF Application instance
     * @return Application instance of the current JSF context
     */
    public static Application getApplication() {
        return getFacesContext().getApplication();
    }
    
    /**
     * Retrieve a param from the init context
     * @param name Param name
     * @return Param value
     */
    public static String getInitParameter(String name) {
        return FacesContext.getCurrentInstance().getExternalContext().getInitParameter(name);
    }
    
    /**
     * Return the value of an expression in the current context
     * @param elExpr Expression of the property to evaluate
     * @return Value of the property
     */
    public static Object getValueBinding(String elExpr) {
        String expr = elExpr;
        // A bare name is wrapped, so "usuario" becomes "#{usuario}". Input that already contains
        // "#{" is used as given. A null elExpr throws.
        if (expr.indexOf("#{") == -1) {
            expr = "#{".concat(expr).concat("}");
        }
        ValueBinding vb = getApplication().createValueBinding(expr);
        return vb.getValue(getFacesContext());
    }
    
    /**
     * Set the value of an EL expression
     * @param elExpr Expression to update
     * @param value Value to set
     */
    public static void setValueBinding(String elExpr, Object value) {
        setValueBinding(elExpr, value, ValueBindingScope.REQUEST);
    }
    
    /**
     * Set the value of an EL expression
     * @param elExpr Expression to update
     * @param value Value to set
     */
    public static void setValueBinding(String elExpr, Object value, ValueBindingScope scope) {
        // Here elExpr must be a bare name without "#{...}", since it is wrapped below. SESSION
        // turns "bean" into "#{sessionScope.bean}". REQUEST or a null scope leaves the name
        // unprefixed.
        if (ValueBindingScope.SESSION.equals(scope)) {
            elExpr = "sessionScope.".concat(elExpr);
        }
        ValueBinding vb = getApplication().createValueBinding("#{" + elExpr + "}");
        vb.setValue(getFacesContext(), value);
    }
    
    /**
     * Lookup a service in Spring
     * @param serviceBeanName Name of the service bean to search
     * @return Service instance
     */
    public static Object lookupService(String serviceBeanName) {
        ServletContext context = (ServletContext) FacesContext.getCurrentInstance().getExternalContext().getContext();
        return lookupService(serviceBeanName, context);
    }
    
    /**
     * Lookup a service in Spring
     * @param serviceBeanName Name of the service bean to search
     * @return Service instance
     */
    public static Object lookupService(String serviceBeanName, ServletContext context) {
        // Throws IllegalStateException when no root Spring web context is registered in this
        // ServletContext. getBean then throws when no bean has that name.
        ApplicationContext appContext = WebApplicationContextUtils.getRequiredWebApplicationContext(context);
        return appContext.getBean(serviceBeanName);
    }
    
    /**
     * Remove a Session Bean from the sessionMap
     * @param beanName Name of the EL expression of the bean
     */
    public static void removeSessionBean(String beanName) {
        // Only the session map is touched. Entries of the same name in request or application
        // scope stay.
        getExternalContext().getSessionMap().remove(beanName);
    }
    
    /**
     * Crea una nueva instancia de cierto tipo de bean en el contexto de la aplicacion
     * @param beanName Nombre de la propiedad en el contexto. Se puede especificar de forma simple o como
     * EL expression
     * @param sameUrl Indica si se quiere establecer la URL anterior del nuevo bean con la URL del que se
     * quiere sustituir
     * @return Instancia nueva del bean
     */
    public static BaseBean newBean(String beanName, boolean sameUrl) {
        BaseBean oldBean = null;
        // Map key without EL markers, e.g. "#{miBean}" gives "miBean".
        String nombreBean = beanName.replace("#{", "").replace("}", "");
        if (isBeanRegistered(nombreBean)) {
            // The old instance is read before removal, so its urlAnterior can still be copied
            // afterwards.
            oldBean = (BaseBean)getValueBinding(beanName);
            // Removing the session entry is what makes the next resolution build a new instance.
            // If the bean lives only in the request or application map, this removes nothing and
            // the same instance comes back.
            removeSessionBean(nombreBean);
        }
        // Throws ClassCastException if the resolved value is not a BaseBean.
        BaseBean newBean = (BaseBean)getValueBinding(beanName);
        
        if (sameUrl && oldBean != null) {
            newBean.setUrlAnterior(oldBean.getUrlAnterior());
        }
        if (oldBean != null) {
            // Runs on the replaced bean only when one existed, after its URL has been copied.
            oldBean.establecerComoActivo();
        }
        
        return newBean;
    }
    
    /**
     * Retorna el objeto UIViewRoot de la aplicacion
     */
    public static UIViewRoot getViewRoot() {
        return getFacesContext().getViewRoot();
    }
    
    /**
     * Cambiar a una URL directamente mediante el componente include
     * @param viewId Direccion de la pagina a la que se quiere navegar
     */
    public static void navegarAUrl(String viewId) {
        // Needs a component with id "includeGeneral" in the current view. If it is absent,
        // findComponent returns null and the cast result throws here.
        Include include = (Include)getViewRoot().findComponent("includeGeneral");
        include.setViewId(viewId);
        include.skipNavigation(viewId);
    }
    
    /**
     * Obtener la URL de la pagina actual
     */
    public static String getViewIdActual() {
        Include include = (Include)getViewRoot().findComponent("includeGeneral");
        return include.getViewId();
    }

    /**
     * Adiciona un mensaje al contexto de faces con un nivel de severidad
     * @param mensaje Mensaje a apilar
     * @param severity Severidad
     */
    public static void adicionarMensaje(String mensaje, FacesMessage.Severity severity) {
        FacesMessage message = new FacesMessage(severity, mensaje, mensaje);
        // Client id is "--" plus 0..99, e.g. "--42". Messages are therefore attached to a client
        // id rather than null, so components that show only global messages do not list them. Two
        // messages may share an id, and both are kept.
        int rnd = (int) (Math.random() * 100);
        getFacesContext().addMessage("--"+String.valueOf(rnd), message);
    }
    
    /**
     * Obtiene el locale por defecto de la aplicacion desde el ViewRoot
     */
    public static Locale getDefaultLocale() {
        // Taken from the current view root, so a view must already exist in this request.
        return getFacesContext().getViewRoot().getLocale();
    }
    
    /**
     * Retorna un valor que indica si un bean ha sido registrado en los mapas de request, session o application
     * @param beanName Nombre del bean a supervisar
     */
    public static boolean isBeanRegistered(String beanName) {
        ExternalContext ec = getExternalContext();
        // A key mapped to null counts as not registered. All three scopes are checked.
        if (ec.getSessionMap().get(beanName) != null || ec.getRequestMap().get(beanName) != null || ec.getApplicationMap().get(beanName) != null) {
            return true;
        } else {
            return false;
        }
    }
    
    /**
     * Retorna el HttpServletRequest actual
     */
    public static HttpServletRequest getServletRequest() {
        return (HttpServletRequest)getExternalContext().getRequest();
    }
    
    /**
     * Retorna el HttpServletResponse actual
     */
    public static HttpServletResponse getServletResponse() {
        return (HttpServletResponse)getExternalContext().getResponse();
    }
    
    /**
     * Retorna la sesion HttpSession asociada al usuario actual
     */
    public static HttpSession getSession() {
        // getSession() with no argument creates a session when none exists.
        return getServletRequest().getSession();
    }
    
    /**
     * Retorna el valor de un parametro asociado a la llamada actual
     * @param paramName Nombre del parametro
     * @return Valor asociado al nombre
     */
    public static Object getRequestParameterValue(String paramName) {
        // Null when the parameter is absent. Only the first value is returned when several are
        // sent.
        return getServletRequest().getParameter(paramName);
    }
    
}
