/*
 * JAXB root wrapper holding Metricmemory entries; the setter keeps the given list reference
 * itself, and marshalling emits it under lists-Total-memory-Measures.
 */
package Lists;

import Metrics.Metricmemory;

import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "lists-Total-memory-Measures")
public class ListMemoryMeasures {

    List<Metricmemory> listMemoryMeasures;

    public List<Metricmemory> getListMemoryMeasures(){
        return listMemoryMeasures;
    }

    public void setListMemoryMeasures(List<Metricmemory> list){
        this.listMemoryMeasures=list;
    }
}
