package unnamed;

import java.util.HashMap;

/**
* Cache of {@link ResourceGroup} items keyed by Long
*/
public 
class ObjectCache

	{

public ObjectCache()
	{
	}
	public HashMap<Long,ResourceGroup>
	cache=new HashMap<Long,ResourceGroup>(100);
	}
