package unnamed;

public class PropertyEntry {
	String type;

	String source;

	String target;

	public void apply(DataSource context) {
		boolean bVal = DataSource.isActive();

		if (this.target == null)
			return;

		if (this.type.equals(StringTable2.textNine)) {
			RecordParser2 firstList = new RecordParser2(this.source);
			RecordParser2 secondList = new RecordParser2(this.target);
			RecordList sList = secondList.getRecords();
			RecordList fList = firstList.getRecords();
			Iterable<RecordEntry> files = sList.getFiles();
			for (RecordEntry file : files) {
				String name = file.getName();
				RecordEntry mirror = fList.find(name);

				if (bVal) {
					if (mirror != null) {
						// -- lookup statistics
						Statistics stats = context.findStatistics(name);

						if (stats == null) {
							stats = new Statistics();
							stats.setLabel(name);
							context.getStatisticsList().add(stats);
						}

						long currentSize = file.size;
						long lastSize = mirror.size;
						long sizeDifference = currentSize - lastSize;

						long lastModifiedDifference = file.modified - mirror.modified;

						stats.addFrame(lastModifiedDifference);
						stats.addSample(sizeDifference);

						// -- initial age
						if (stats.getTotal() == 0) {
							stats.setTotal(mirror.modified);
						}

						// -- most recent age
						stats.setCount(file.modified);

						// -- initial size
						if (stats.getSum() == 0) {
							stats.setSum(mirror.size);
						}

						// -- current size
						stats.setMaximum(file.size);

						// -- is the currently selected file
						if (sList.getSelected().getName().equals(name)) {
							context.setSelected(stats);
						}
					}

					continue;
				}

				return;
			}

			if (bVal) {
				return;
			}
		}

		if (this.type.equals(StringTable2.textFourteen)) {
			ResponseParser firstPage = new ResponseParser(this.source);
			context.setTitle(firstPage.title);
			context.setValue(firstPage.value);

			if (bVal) {
				return;
			}
		}

		if (this.type.equals(StringTable2.textThirteen)) {
			TrafficStats dataUsageFirst = new TrafficStats(this.source);
			TrafficStats dataUsageSecond = new TrafficStats(this.target);

			// -- calculate
			long localID = dataUsageFirst.getTotal();
			long entry = dataUsageSecond.getTotal() - localID;
			long t = dataUsageFirst.getFree();
			localID = dataUsageSecond.getFree() - t;
			float temp = entry - localID;

			temp /= dataUsageSecond.getTotal() - dataUsageFirst.getTotal();

			localID = dataUsageSecond.getLimit() - dataUsageFirst.getLimit();

			float avgLimit = (float) localID
					/ (dataUsageSecond.getTotal() - dataUsageFirst.getTotal());

			// -- adjust data
			context.setUsageRatio(temp);

			context.setLimitRatio(avgLimit);

			if (bVal) {
				return;
			}
		}

		if (this.type.equals(StringTable2.textFive)) {
			TransferStats tStats = new TransferStats(this.target);
			
			context.setTotal(tStats.getTotal());
			
			context.setSent(tStats.getSent());

			float temp = (float) tStats.getSent() / tStats.getTotal();
			
			context.setSentRatio(temp);
			
			context.setStartOffset(tStats.getStartOffset());
			
			context.setEndOffset(tStats.getEndOffset());
			
			if (tStats.getStartOffset() > 0) {
				temp = (float) tStats.getEndOffset()
						/ tStats.getStartOffset();
				context.setOffsetRatio(temp);
			}

			if (bVal) {
				return;
			}
		}

		if (this.type.equals(StringTable2.textThree)) {
			DiskUsage dskUsage = new DiskUsage(this.target);
			context.setEntries(dskUsage.getEntries());

			if (bVal) {
				return;
			}
		}
		
		if (!this.type.equals(StringTable2.textFifteen)) {
			if (this.type.equals(StringTable2.textTwo)) {
				
				new ReportParser(this.target);
				
				if (bVal) {
					return;
				}
			}
			
			if (this.type.equals(StringTable2.textTwelve)) {
				Logger2.log(strings[2] + this.target);
				
				if (bVal) {
					return;
				}
			}
			
			if (this.type.equals(StringTable2.textTwelve)) {
				Logger2.log(strings[0] + this.target);
				
				if (bVal) {
					return;
				}
			}
			
			if (this.type.equals(StringTable2.textSix)) {
				Logger2.log(strings[1] + this.target);
			}
		}
	}

	public PropertyEntry(String type) {
		this.type = type;
	}

	/**
	 * @return the type
	 */
	public String getType() {
		return type;
	}

	/**
	 * @param type
	 *            the type to set
	 */
	public void setType(String type) {
		this.type = type;
	}

	/**
	 * @return the source
	 */
	public String getSource() {
		return source;
	}

	/**
	 * @param source
	 *            the source to set
	 */
	public void setSource(String source) {
		this.source = source;
	}

	/**
	 * @return the target
	 */
	public String getTarget() {
		return target;
	}

	/**
	 * @param target
	 *            the target to set
	 */
	public void setTarget(String target) {
		this.target = target;
	}

	private final static String strings[];
	// decodes the string table
	static {
		String temp[] = new String[0x3];
		java.util.Arrays.fill(temp, "");
		int tempI = 0;
		String x = ""; //$NON-NLS-1$
		int n = x.length();
		char y = 8;
		int count = -1;
pos635:
		while(true) {
			count++;
			char useChars[] = x.substring(count, Math.min(count + y, x.length())).toCharArray();
			int z = 36;
			for (int i = 0; i < useChars.length; i++) {
				char d;
				switch (i % 7) {
				case 0: // '\0'
					d = 'b';
					break;

				case 1:
					d = '>';
					break;

				case 2:
					d = 'q';
					break;

				case 3:
					d = '4';
					break;

				case 4:
					d = '\005';
					break;

				case 5:
					d = '\007';
					break;

				default:
					d = '\n';
					break;
				}
				useChars[i] = (char) (useChars[i] ^ (z ^ d));
			}

			String result = (new String(useChars)).intern();
			temp[tempI++] = result;
			if ((count += y) < n) {
				y = x.charAt(count);
				continue;
			}
			break pos635;
		}
		strings = temp;
	}
}
