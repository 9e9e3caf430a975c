/*
 * JAXB root wrapper holding Metriclinks entries, so the whole list marshals as one XML document
 * named list-Total.
 */
package Lists;

import Metrics.Metriclinks;

import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "list-Total")
public class ListLinks {

    List<Metriclinks> listLinks;

    public List<Metriclinks> getListLinks(){
        return listLinks;
    }

    public void setListLinks(List<Metriclinks> list){
        this.listLinks=list;
    }
}
