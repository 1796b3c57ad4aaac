/*
 * Serializable value object carrying three key strings; Lombok's @Data generates their accessors,
 * equals, hashCode and toString.
 */
package ebm.skmm.manager.model;

import java.io.Serializable;

import lombok.Data;

@Data
public class KeyInfo implements Serializable {

    private static final long serialVersionUID = -7747426194938062884L;

    private String cmcKey;

    /**
     * 内部密钥
     */
    private String intrlKey;

    /**
     * 签名密钥
     */
    private String signKey;


}
