package de.peldevia.seadata.axis2.services;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="getListByEdmoResult" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "getListByEdmoResult"
})
@XmlRootElement(name = "getListByEdmoCodeResponse")
public class GetListByEdmoCodeResponse {

    // With no XmlElement annotation, field access maps this field to an element of the same name,
    // so renaming it changes the wire format.
    protected String getListByEdmoResult;

    /**
     * Gets the value of the getListByEdmoResult property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getGetListByEdmoResult() {
        return getListByEdmoResult;
    }

    /**
     * Sets the value of the getListByEdmoResult property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setGetListByEdmoResult(String value) {
        // The result arrives as a plain string, and any structure inside it is not parsed by this
        // class.
        this.getListByEdmoResult = value;
    }

}
