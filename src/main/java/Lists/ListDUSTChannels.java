/*
 * JAXB root wrapper that lets a list of MetricDUSTChannels entries be marshalled as one XML
 * document under the element ALL-DUST-Channels.
 */
package Lists;

import Metrics.MetricDUSTChannels;

import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name="ALL-DUST-Channels")
public class ListDUSTChannels {

    List<MetricDUSTChannels> listDUSTLinks;

    public List<MetricDUSTChannels> getListDUSTLinks() {
        return listDUSTLinks;
    }

    public void setListDUSTLinks(List<MetricDUSTChannels> list) {
        this.listDUSTLinks = list;
    }
}
