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
 *         &lt;element name="getListByShipCodeResult" type="{http://www.w3.org/2001/XMLSchema}string"/>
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
    "getListByShipCodeResult"
})
@XmlRootElement(name = "getListByShipCodeResponse")
public class GetListByShipCodeResponse {

    // With no annotation, the element name comes from the field name, so a rename breaks
    // unmarshalling of the response.
    protected String getListByShipCodeResult;

    /**
     * Gets the value of the getListByShipCodeResult property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getGetListByShipCodeResult() {
        return getListByShipCodeResult;
    }

    /**
     * Sets the value of the getListByShipCodeResult property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setGetListByShipCodeResult(String value) {
        // The whole service result is a single string, and this class does not interpret it.
        this.getListByShipCodeResult = value;
    }

}
