CREATE TABLE categories (id INTEGER PRIMARY KEY, parent_id INTEGER NOT NULL, name TEXT NOT NULL,
  icon TEXT NOT NULL);
CREATE TABLE questions (id INTEGER PRIMARY KEY, category_id INTEGER NOT NULL REFERENCES categories(id),
  question TEXT NOT NULL, country_code TEXT, difficulty REAL NOT NULL, active_flag INTEGER NOT NULL);
INSERT INTO categories VALUES (1, 0, 'Animals', 'animals'), (2, 0, 'Food', 'food'),
  (3, 0, 'Places', 'places'), (4, 3, 'Cities', 'cities'), (5, 3, 'Countries', 'countries');
INSERT INTO questions (category_id, question, country_code, difficulty, active_flag) VALUES
  (1, 'Elephant', 'GB', 1, 1), (1, 'Penguin', 'GB', 1, 1), (1, 'Giraffe', 'GB', 1, 1),
  (1, 'Kangaroo', 'GB', 2, 1), (1, 'Octopus', 'GB', 2, 1), (1, 'Chameleon', 'GB', 3, 1),
  (1, 'Dodo', 'GB', 3, 0),
  (2, 'Pizza', 'GB', 1, 1), (2, 'Pancake', 'GB', 1, 1), (2, 'Sushi', 'GB', 2, 1),
  (2, 'Baklava', 'TR', 2, 1), (2, 'Lasagne', 'GB', 2, 1), (2, 'Croissant', 'GB', 3, 1),
  (4, 'Istanbul', 'TR', 1, 1), (4, 'Paris', 'GB', 1, 1), (4, 'Tokyo', 'GB', 1, 1),
  (4, 'Cairo', 'GB', 2, 1), (4, 'Lima', 'GB', 3, 1), (4, 'Oslo', 'GB', 2, 1),
  (5, 'Turkey', 'TR', 1, 1), (5, 'Brazil', 'GB', 1, 1), (5, 'Japan', 'GB', 1, 1),
  (5, 'Canada', 'GB', 1, 1), (5, 'Kenya', 'GB', 2, 1), (5, 'Norway', 'GB', 2, 1);
