/*
 * Plain serializable bean carrying three key strings through getters and setters, with no
 * validation or defaults, so unset fields stay null.
 */
package ebm.skmm.execute.model;

import java.io.Serializable;

/** 
 * Class Name : KeyInfo.java
 * Description : Model Class Device Key 
 *  
 */
public class KeyInfo  implements Serializable {

    /**
     * Fixed serialization version; changing it makes previously serialized instances fail to
     * deserialize.
     */
    private static final long serialVersionUID = -7747426194938062884L;
	
	private String cmcKey;
	private String intrlKey;
	private String signKey;
	
	public String getCmcKey() {
		return cmcKey;
	}
	public void setCmcKey(String cmcKey) {
		this.cmcKey = cmcKey;
	}
	public String getIntrlKey() {
		return intrlKey;
	}
	public void setIntrlKey(String intrlKey) {
		this.intrlKey = intrlKey;
	}
	public String getSignKey() {
		return signKey;
	}
	public void setSignKey(String signKey) {
		this.signKey = signKey;
	}
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	
	
}
