/**
 * Sets the XML namespace JAXB uses for this package's schema elements.
 */
@XmlSchema(namespace = "http://seadata.peldevia.de/axis2/services/")
package de.peldevia.seadata.axis2.services;

import javax.xml.bind.annotation.XmlSchema;
