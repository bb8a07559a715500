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
 *         &lt;element name="getListByTempExtentResult" type="{http://www.w3.org/2001/XMLSchema}string"/>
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
    "getListByTempExtentResult"
})
@XmlRootElement(name = "getListByTempExtentResponse")
public class GetListByTempExtentResponse {

    // The field name doubles as the XML element name, and changing it breaks the mapping to the
    // response.
    protected String getListByTempExtentResult;

    /**
     * Gets the value of the getListByTempExtentResult property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getGetListByTempExtentResult() {
        return getListByTempExtentResult;
    }

    /**
     * Sets the value of the getListByTempExtentResult property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setGetListByTempExtentResult(String value) {
        // The value is stored exactly as received.
        this.getListByTempExtentResult = value;
    }

}
